package com.zalvono.maintenance;

/**
 * The application's maintenance mode configuration steps.
 */
public interface MaintenanceModeWorkflow {
  boolean performSilentConfiguration();

  /**
   * @return the current stage URI, /maintenance-mode-done when configured.
   */
  String getCurrentStage(boolean silentMode);
}
