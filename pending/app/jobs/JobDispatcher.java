/*
 * Bundles an executor, an authentication manager, a data store, a repository and a job listener
 * given at construction into public final fields. The class itself does no work and only exposes
 * them as a JobHandler.
 */
package app.jobs;

import app.auth.AuthenticationManager;
import app.listener.JobListener;
import app.repository.DataRepository;
import app.search.SearchApi;
import app.store.DataStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class JobDispatcher implements JobHandler {
    /**
     * Shares the logger registered under SearchApi's class name, so its records appear under that
     * name.
     */
    public static final Logger logger = Logger.getLogger(SearchApi.class.getName());
    public final Executor executor;
    public final AuthenticationManager scheduler;
    public final DataStore store;
    public final DataRepository repository;
    public final JobListener listener;

    public JobDispatcher(Executor executor, AuthenticationManager authenticationManager, DataStore store, DataRepository repository, JobListener listener) {
        this.executor = executor;
        this.scheduler = authenticationManager;
        this.store = store;
        this.repository = repository;
        this.listener = listener;
    }
}
