package com.zalvono.maintenance.servlet;

import com.google.inject.Injector;
import com.google.inject.Module;
import com.zalvono.maintenance.MaintenanceModeModules;
import com.zalvono.maintenance.MaintenanceModeWorkflow;
import com.zalvono.maintenance.config.MaintenanceModeEnabledChecker;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.primeframework.mvc.guice.GuiceBootstrap;
import org.primeframework.mvc.servlet.PrimeServletContextListener;
import org.primeframework.mvc.servlet.ServletObjectsHolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet context listener that picks the main, silent or interactive maintenance mode module before starting Prime.
 */
public abstract class MaintenanceModePrimeServletContextListener extends PrimeServletContextListener {
  private static final Logger logger = LoggerFactory.getLogger(MaintenanceModePrimeServletContextListener.class);

  private Module module;

  @Override
  public void contextInitialized(ServletContextEvent event) {
    MaintenanceModeModules modules = getMaintenanceModeModules();

    ServletContext context = event.getServletContext();
    ServletObjectsHolder.setServletContext(context);

    // This injector is used only to read whether maintenance mode is enabled.
    Injector injector = GuiceBootstrap.initialize(modules.initialModule());

    // If Maintenance Mode is not enabled, then just start the main module
    MaintenanceModeEnabledChecker maintenanceModeEnabledChecker = injector.getInstance(MaintenanceModeEnabledChecker.class);
    if (!maintenanceModeEnabledChecker.isEnabled()) {
      GuiceBootstrap.shutdown(injector);
      // The module must be set before super.contextInitialized, because mainModule() hands this
      // field out.
      this.module = modules.mainModule();
      super.contextInitialized(event);
      return;
    }

    GuiceBootstrap.shutdown(injector);

    // In silent mode, the configuration is performed at startup without user interaction.
    Injector silentModeInjector = GuiceBootstrap.initialize(modules.silentModeModule());
    MaintenanceModeWorkflow workflow = silentModeInjector.getInstance(MaintenanceModeWorkflow.class);
    if (!workflow.performSilentConfiguration()) {
      // Silent setup failed, so the attribute is set and startup falls back to the interactive
      // module.
      context.setAttribute("silentConfigurationFailed", true);
      GuiceBootstrap.shutdown(silentModeInjector);
      this.module = modules.interactiveModeModule();
      super.contextInitialized(event);
      return;
    }

    // Only the done stage starts the main module; any other stage stays interactive.
    String stage = workflow.getCurrentStage(true);
    GuiceBootstrap.shutdown(silentModeInjector);
    if ("/maintenance-mode-done".equals(stage)) {
      this.module = modules.mainModule();
    } else {
      this.module = modules.interactiveModeModule();
    }

    // Start Prime with the module chosen above
    super.contextInitialized(event);
  }

  /**
   * Override this and return a configured maintenance mode modules instance.
   *
   * @return the maintenance mode modules for the application.
   */
  protected abstract MaintenanceModeModules getMaintenanceModeModules();

  /**
   * @return the module chosen during context initialization.
   */
  @Override
  protected Module mainModule() {
    // Returns the module picked in contextInitialized, so it stays null until then.
    return module;
  }

  private void fail(String message) {
    logger.error(message);
    System.exit(1);
  }
}
