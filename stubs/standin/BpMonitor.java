/*
 * Stand-in for the blood-pressure monitor, a Bluetooth LE device that is not rebuilt: the monitors
 * in range, the link to one, and what it reports. Started, it reports a falling cuff pressure and
 * then the reading or the error it was given; it keeps readings taken while no phone was linked
 * until the app takes them. It computes nothing that the app computes.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BpMonitor {
	/** What the monitor reports over the link. */
	public interface Listener {
		void onConnected(BpMonitor monitor);

		/** The user chosen on the monitor: 1 or 2, 0 for a guest. */
		void onUser(int user);

		void onPressure(int mmHg);

		void onReading(int systolic, int diastolic, int pulse);

		void onError(int code);

		void onStopped();
	}

	/** A reading kept in the monitor's memory. */
	public static final class Reading {
		public final int systolic, diastolic, pulse;
		public final long time;

		Reading(int systolic, int diastolic, int pulse, long time) {
			this.systolic = systolic;
			this.diastolic = diastolic;
			this.pulse = pulse;
			this.time = time;
		}
	}

	/** The monitors that a scan finds. */
	public static final List<BpMonitor> inRange = new CopyOnWriteArrayList<BpMonitor>();
	public final String name, mac, serial, model;
	private final List<Reading> stored = new ArrayList<Reading>();
	private final Handler radio = new Handler(Looper.getMainLooper());
	private int[] nextReading;
	private int nextError = 7;
	private int user = 1;
	private Listener listener;

	public BpMonitor(String name, String mac, String serial, String model) {
		this.name = name;
		this.mac = mac;
		this.serial = serial;
		this.model = model;
	}

	/** The next measurement ends with this reading. */
	public void giveReading(int systolic, int diastolic, int pulse) {
		nextReading = new int[] { systolic, diastolic, pulse };
	}

	/** The next measurement fails with this error code. */
	public void giveError(int code) {
		nextReading = null;
		nextError = code;
	}

	/** A reading taken on the monitor alone, kept until the app syncs. */
	public synchronized void keep(int systolic, int diastolic, int pulse, long time) {
		stored.add(new Reading(systolic, diastolic, pulse, time));
	}

	/** The user button on the monitor. */
	public void pressUser(int user) {
		this.user = user;
		if (listener != null)
			listener.onUser(user);
	}

	public void connect(final Listener listener) {
		this.listener = listener;
		radio.postDelayed(new Runnable() {
			public void run() {
				listener.onConnected(BpMonitor.this);
			}
		}, 300);
	}

	public void disconnect() {
		radio.removeCallbacksAndMessages(null);
		listener = null;
	}

	public synchronized List<Reading> takeStoredReadings() {
		List<Reading> readings = new ArrayList<Reading>(stored);
		stored.clear();
		return readings;
	}

	public void selectUser(int user) {
		this.user = user;
	}

	/** The user the monitor is set to: 1 or 2, 0 for a guest. */
	public int user() {
		return user;
	}

	/** Pumps the cuff, then lets it down in steps of 10 mmHg, 200 ms apart. */
	public void start() {
		final int[] reading = nextReading;
		final int error = nextError;
		nextReading = null;
		int top = reading != null ? reading[0] + 30 : 170;
		int bottom = reading != null ? reading[1] : 100;
		long delay = 200;
		for (int pressure = top; pressure >= bottom; pressure -= 10, delay += 200) {
			final int value = pressure;
			radio.postDelayed(new Runnable() {
				public void run() {
					listener.onPressure(value);
				}
			}, delay);
		}
		radio.postDelayed(new Runnable() {
			public void run() {
				if (reading != null)
					listener.onReading(reading[0], reading[1], reading[2]);
				else
					listener.onError(error);
			}
		}, delay);
	}

	public void stop() {
		radio.removeCallbacksAndMessages(null);
		if (listener != null)
			listener.onStopped();
	}
}
