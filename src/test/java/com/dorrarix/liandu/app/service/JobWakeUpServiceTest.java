/*
 * Starts JobWakeUpService once and reads the JobScheduler's pending list to check the keep-alive
 * job's settings: its service class, a delay window of 30 to 60 seconds, a non-roaming network,
 * linear backoff and persistence across reboots. onStartJob is then called directly, as the
 * scheduler would call it. That call must add a second pending job and must not ask for a
 * reschedule.
 */
package com.dorrarix.liandu.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class JobWakeUpServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starting the service schedules the keep-alive job, and each run of the job schedules the next. */
    @Test
    public void keepAliveJobReschedulesItself() {
        Intent start = new Intent(app, JobWakeUpService.class);
        ServiceController<JobWakeUpService> service = Robolectric.buildService(JobWakeUpService.class, start).create().startCommand(0, 1);
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(JobWakeUpService.class.getName(), job.getService().getClassName());
        assertEquals(30_000, job.getMinLatencyMillis());
        assertEquals(60_000, job.getMaxExecutionDelayMillis());
        assertEquals(JobInfo.NETWORK_TYPE_NOT_ROAMING, job.getNetworkType());
        assertEquals(JobInfo.BACKOFF_POLICY_LINEAR, job.getBackoffPolicy());
        assertTrue(job.isPersisted());

        service.get().onStartJob(null);
        // JobScheduler replaces a pending job that has the same id, so a count of two means the
        // run scheduled the next job under a new id.
        assertEquals(2, scheduler.getAllPendingJobs().size());
        // The reschedule flag passed to jobFinished is false, so the next run comes from the newly
        // scheduled job and not from a retry.
        assertFalse(shadowOf(service.get()).getIsRescheduleNeeded());
    }
}
