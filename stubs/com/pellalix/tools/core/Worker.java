// 替身: 号码认证工具库的工作线程 Worker（单线程顺序执行）
package com.pellalix.tools.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Worker {
    private final ExecutorService executor;

    Worker(String name) {
        this.executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
