/*
 * Keeps one process-wide Repository around the remote Api: the first create call stores its
 * argument, and every later call returns that same instance, ignoring the Api passed.
 */
package brivotia.revenue.app.mpsslr.data.repository;

import brivotia.revenue.app.mpsslr.data.repository.remote.Api;

public class Repository {
    private final Api remoteService;

    private static Repository repository;

    private Repository(Api remoteService) {
        this.remoteService = remoteService;
    }

    public static Repository create(Api remoteService) {
        if (repository == null) {
            repository = new Repository(remoteService);
        }
        return repository;
    }

    public Api getRemoteService() {
        return remoteService;
    }

}
