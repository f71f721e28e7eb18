// Stand-in for Prime MVC, which no registry serves: creates the Guice injector.
package org.primeframework.mvc.guice;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

public class GuiceBootstrap {
  public static Injector initialize(Module... modules) {
    return Guice.createInjector(modules);
  }
}
