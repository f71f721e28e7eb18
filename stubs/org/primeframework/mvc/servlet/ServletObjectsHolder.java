// Stand-in for Prime MVC: keeps the servlet context.
package org.primeframework.mvc.servlet;

import javax.servlet.ServletContext;

public class ServletObjectsHolder {
  private static ServletContext servletContext;

  public static void setServletContext(ServletContext context) {
    servletContext = context;
  }
}
