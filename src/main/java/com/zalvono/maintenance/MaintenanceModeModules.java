package com.zalvono.maintenance;

import com.google.inject.Module;

/**
 * The application's modules for each maintenance mode start.
 */
public record MaintenanceModeModules(Module initialModule, Module mainModule, Module silentModeModule,
                                     Module interactiveModeModule) {
}
