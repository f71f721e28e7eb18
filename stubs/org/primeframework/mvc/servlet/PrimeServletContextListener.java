// Stand-in for Prime MVC: starts the application.
package org.primeframework.mvc.servlet;

import com.google.inject.Injector;
import com.google.inject.Module;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import org.primeframework.mvc.guice.GuiceBootstrap;

public abstract class PrimeServletContextListener implements ServletContextListener {
  @Override
  public void contextInitialized(ServletContextEvent event) {
    event.getServletContext().setAttribute(Injector.class.getName(), GuiceBootstrap.initialize(mainModule()));
  }

  protected abstract Module mainModule();
}
