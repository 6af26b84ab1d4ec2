/*
 * Stand-in for the NetBeans MIDP component org.netbeans.microedition.util.SimpleCancellableTask,
 * which no package registry serves: runs its Executable and records whether it failed.
 */
package org.netbeans.microedition.util;

public class SimpleCancellableTask implements Runnable {

    private Executable executable;
    private boolean failed;

    public void setExecutable(Executable executable) {
        this.executable = executable;
    }

    public void run() {
        failed = false;
        try {
            if (executable != null) {
                executable.execute();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            failed = true;
        }
    }

    /**
     * This stub has no getFailureMessage(), unlike the NetBeans class.
     */
    public boolean hasFailed() {
        return failed;
    }
}
