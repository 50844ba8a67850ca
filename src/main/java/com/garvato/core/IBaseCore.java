package com.garvato.core;

/**
 * Marks a core interface: a service that is looked up by its interface through CoreFactory.
 */
public interface IBaseCore {
}
