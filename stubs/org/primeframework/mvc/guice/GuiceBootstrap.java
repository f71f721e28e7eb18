// Stand-in for Prime MVC: creates and shuts down Guice injectors.
package org.primeframework.mvc.guice;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Scopes;

public class GuiceBootstrap {
  public static Injector initialize(Module... modules) {
    return Guice.createInjector(modules);
  }

  public static void shutdown(Injector injector) {
    for (var binding : injector.getAllBindings().values()) {
      if (Scopes.isSingleton(binding) && binding.getProvider().get() instanceof AutoCloseable closeable) {
        try {
          closeable.close();
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }
}
