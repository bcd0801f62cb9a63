// 替身: 号码认证工具库的线程管理 ExecutorManager（按名字取工作线程，没有就建一个）
package com.pellalix.tools.core;

import java.util.HashMap;
import java.util.Map;

public class ExecutorManager {
    private static final ExecutorManager INSTANCE = new ExecutorManager();
    private final Map<String, Worker> workers = new HashMap<>();

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }

    public synchronized Worker getWorker(String name) {
        Worker worker = workers.get(name);
        if (worker == null) {
            worker = new Worker(name);
            workers.put(name, worker);
        }
        return worker;
    }
}
