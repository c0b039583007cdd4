/*
 * A JobService that keeps rescheduling itself. onStartCommand schedules a persisted job, and each
 * run of that job finishes at once and schedules the next one. The result is a wake-up roughly
 * every 30 to 60 seconds, preferring a non-roaming network, with the deadline forcing a run even
 * when that condition is unmet.
 */
package com.dorrarix.liandu.app.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobWakeUpService extends JobService {
    /**
     * Job ids come from this per-instance counter starting at 0, so a fresh service instance
     * reuses id 0, which replaces any pending job with that id.
     */
    private int jobIdCounter = 0;
    public void scheduleJob() {
        JobScheduler syncService = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder job = new JobInfo.Builder(jobIdCounter++, new ComponentName(this, JobWakeUpService.class));
       //   唤醒间隔：30秒
        job.setMinimumLatency(TimeUnit.SECONDS.toMillis(30));
        // 即使条件未达到，但是到了 60 秒之后，该服务也会被唤醒
        job.setOverrideDeadline(TimeUnit.SECONDS.toMillis(60));
        job.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
        job.setBackoffCriteria(TimeUnit.SECONDS.toMillis(2), JobInfo.BACKOFF_POLICY_LINEAR);
        // 设置是否在充电时，才运行该服务， 默认false
        job.setRequiresCharging(false);
        // 是否持久运行
        job.setPersisted(true);
        // 请求设置
        syncService.schedule(job.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("JobWakeUpService","启动");
        scheduleJob();
        return JobService.START_NOT_STICKY;
    }
    /***
     * 程序执行
     * */
    @Override
    public boolean onStartJob(JobParameters params) {
        // The job is marked finished right away without a retry request and the next one is
        // scheduled; returning false tells the system that no work continues on another thread.
        Log.i("JobWakeUpService", "运行");
        // 返回 false 表示立即完成了工作，返回 true 表示需要一个别的线程来执行这个工作。
        jobFinished(params,false);
        //这里重新开启服务
        scheduleJob();
        return false;
    }
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.i("JobWakeUpService", "结束");
        return false;
    }
}
