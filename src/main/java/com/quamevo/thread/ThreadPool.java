/*
 * Holds one shared fixed pool of five worker threads, created on the first getThreadPoolInstance
 * call; execute hands each task to that pool.
 */
package com.quamevo.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 
 *  线程池
 */
public class ThreadPool {
	private static ThreadPool instance;
	private ExecutorService executor;
	private ThreadPool(){
		if(executor==null){
			executor=Executors.newFixedThreadPool(5);
		}
	}
	public static ThreadPool getThreadPoolInstance(){
		if(instance==null){
			instance=new ThreadPool();
		}
		return instance;
	}
	public void execute(Runnable runnable){
		executor.execute(runnable);
	}

}
