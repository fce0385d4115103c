package com.fennonix.german.settings;

/** Define the mode of the service. */
public enum ServiceMode {
  /** The better of the services is used. */
  DEFAULT_BETTER_SERVICE,

  /** Always use only the online service. */
  ALWAYS_ONLINE_SERVICE,

  /** Always use only the offline service. */
  ALWAYS_OFFLINE_SERVICE;

}
