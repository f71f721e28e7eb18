package com.zalvono.maintenance.config;

/**
 * Tells whether maintenance mode is enabled.
 */
public interface MaintenanceModeEnabledChecker {
  boolean isEnabled();
}
