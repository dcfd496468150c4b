// Stand-in for the Bukkit server API: repeating tasks, run by the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
		return tasks.size();
	}

	/**
	 * One server tick: runs each task whose time has come.
	 */
	public void tick() {
		for (Task t : new ArrayList<>(tasks)) {
			if (tick >= t.next) {
				t.next = tick + t.period;
				t.runnable.run();
			}
		}
		tick++;
	}

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
