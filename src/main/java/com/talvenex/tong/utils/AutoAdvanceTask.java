/*
 * Runnable that steps the shared helper to its next item and plays it, unless ready is set.
 */
package com.talvenex.tong.utils;

class AutoAdvanceTask implements Runnable {

    final TtsHelper task;

    AutoAdvanceTask(TtsHelper task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.ready) return;
        task.index++;
        task.playCurrent();
    }
}
