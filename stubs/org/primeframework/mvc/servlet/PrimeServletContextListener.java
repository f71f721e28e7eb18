// Stand-in for Prime MVC, which no registry serves: starts the application.
package org.primeframework.mvc.servlet;

import com.google.inject.Injector;
import com.google.inject.Module;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import org.primeframework.mvc.guice.GuiceBootstrap;

/**
 * Creates the injector from the main module and keeps it in the servlet context.
 */
public abstract class PrimeServletContextListener implements ServletContextListener {
  @Override
  public void contextInitialized(ServletContextEvent event) {
    Injector injector = GuiceBootstrap.initialize(mainModule());
    event.getServletContext().setAttribute(Injector.class.getName(), injector);
  }

  protected abstract Module mainModule();
}
