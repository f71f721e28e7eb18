package com.zalvono.maintenance;

import com.google.inject.Module;

/**
 * The application's maintenance mode modules.
 */
public record MaintenanceModeModules(Module initialModule, Module mainModule, Module silentModeModule,
    Module interactiveModeModule) {
}
