package com.garvato.core;

import com.garvato.core.user.IUserCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The older entry to the core registry: core lookup, and the set of objects that listen to cores.
 */
public class ICoreManagerBase {

    private static final Set<Object> sClients = new CopyOnWriteArraySet<>();

    public static <T> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    public static IUserCore getUserCore() {
        return getCore(IUserCore.class);
    }

    public static void addClient(Object client) {
        sClients.add(client);
    }

    public static void removeClient(Object client) {
        sClients.remove(client);
    }

    /** The added clients that implement the client interface: a core hands its results to them. */
    public static <T> List<T> getClients(Class<T> clientClass) {
        List<T> clients = new ArrayList<>();
        for (Object client : sClients) {
            if (clientClass.isInstance(client)) {
                clients.add(clientClass.cast(client));
            }
        }
        return clients;
    }
}
