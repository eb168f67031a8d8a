package app.coroutine;

import j5.SearchResultUpdate;

import o5.AppDispatchers;

import p5.DefaultDispatcher;

import v1.DataSource;
import v1.Request;

import v4.Intrinsics;

import w3.ResultFuture;

import z4.Observable;

public final class ApiRequestRunner {
    public final Intrinsics dataSource;

    public ApiRequestRunner(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public ResultFuture search(Request request) {
        // request must be non-null.
        Intrinsics.checkNotNullParameter(request, "request");
        DefaultDispatcher dispatcher = SearchResultUpdate.instance;
        // The fetch is started in a scope built on the io dispatcher, and its result is exposed as
        // a future.
        return Intrinsics.toFuture(Intrinsics.startAsync(Observable.createScope(AppDispatchers.io), new FetchContinuation(this, request, null)));
    }
}
