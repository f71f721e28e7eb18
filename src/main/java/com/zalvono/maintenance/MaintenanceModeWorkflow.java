package com.zalvono.maintenance;

/**
 * The application's maintenance mode configuration steps.
 */
public interface MaintenanceModeWorkflow {
  /**
   * @return true if the configuration without user interaction succeeded.
   */
  boolean performSilentConfiguration();

  /**
   * @return the URI of the current stage, /maintenance-mode-done once configuration is complete.
   */
  String getCurrentStage(boolean silentMode);
}
