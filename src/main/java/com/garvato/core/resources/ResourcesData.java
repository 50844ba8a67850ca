package com.garvato.core.resources;

/**
 * The app's uniform resource settings, read by Gson from the uniformResource_config value.
 */
public class ResourcesData {
}
