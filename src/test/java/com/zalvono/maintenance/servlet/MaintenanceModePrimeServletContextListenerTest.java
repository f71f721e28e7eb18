/*
 * Checks which module the maintenance-mode listener ends with after startup. Each test builds a
 * listener whose modules bind a checker fixed to a flag and a mocked workflow, starts it on a
 * mocked servlet context, and compares mainModule() by identity with the main or interactive
 * placeholder.
 */
package com.zalvono.maintenance.servlet;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.google.inject.Module;
import com.zalvono.maintenance.MaintenanceModeModules;
import com.zalvono.maintenance.MaintenanceModeWorkflow;
import com.zalvono.maintenance.config.MaintenanceModeEnabledChecker;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import org.junit.Test;

public class MaintenanceModePrimeServletContextListenerTest {
  private final Module main = binder -> {};
  private final Module interactive = binder -> {};
  private final ServletContext context = mock(ServletContext.class);
  /**
   * The extra AutoCloseable interface lets the tests verify that the workflow gets closed.
   */
  private final MaintenanceModeWorkflow workflow = mock(MaintenanceModeWorkflow.class, withSettings().extraInterfaces(AutoCloseable.class));

  private Module start(boolean enabled) {
    MaintenanceModePrimeServletContextListener listener = new MaintenanceModePrimeServletContextListener() {
      @Override
      protected MaintenanceModeModules getMaintenanceModeModules() {
        return new MaintenanceModeModules(
            binder -> binder.bind(MaintenanceModeEnabledChecker.class).toInstance(() -> enabled), main,
            binder -> binder.bind(MaintenanceModeWorkflow.class).toInstance(workflow), interactive);
      }
    };
    listener.contextInitialized(new ServletContextEvent(context));
    return listener.mainModule();
  }

  @Test
  public void disabledStartsMainModule() {
    assertSame(main, start(false));
    verifyNoInteractions(workflow);
  }

  @Test
  public void failedSilentConfigurationStartsInteractiveModule() {
    // The unstubbed mock's performSilentConfiguration returns false, so this run counts as a
    // failed silent configuration.
    assertSame(interactive, start(true));
    verify(context).setAttribute("silentConfigurationFailed", true);
  }

  @Test
  public void onlyDoneStageStartsMainModule() throws Exception {
    when(workflow.performSilentConfiguration()).thenReturn(true);
    // The first call sees the done stage and later calls get null, so the two starts below end
    // with different modules; each start is expected to close the workflow once.
    when(workflow.getCurrentStage(true)).thenReturn("/maintenance-mode-done", null);
    assertSame(main, start(true));
    assertSame(interactive, start(true));
    verify((AutoCloseable) workflow, times(2)).close();
  }
}
