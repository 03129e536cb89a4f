package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.ReportPolicy;
import com.umeng.analytics.b;
import com.umeng.analytics.f;
import com.umeng.analytics.g;
import com.umeng.analytics.h;
import com.umeng.analytics.onlineconfig.c;

/**
 * Collects report callbacks, decides per call whether to send at once or cache, and builds,
 * serializes and hands off report messages.
 */
public final class ReportController implements ReportService, ReportLifecycle,
		c {
	private Context context = null;
	private LogStore logStore = null;

	private h analyticsAgent = null;

	private SessionTracker sessionTracker = null;

	private MessageBuilder messageBuilder = new MessageBuilder();

	private PolicySelector policySelector = null;

	// Cached log count above which the logs are flushed
	private int maxCachedEvents = 10;

	private int reportPolicyMode;

	public ReportController(Context context) {
		this.context = context;

		logStore = new LogStore(context);
		sessionTracker = new SessionTracker(context);
		analyticsAgent = h.a(context);
		messageBuilder.setPolicy(analyticsAgent.d());
		policySelector = new PolicySelector();
		reportPolicyMode = analyticsAgent.d(-1);
	}

	@Override
	public void flushIfOnline() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			reportNow();
		} else {
			if (Logger.enabled) {
				Logger.debug("MobclickAgent", "network is unavailable");
			}
		}

	}

	@Override
	public void register(ReportCallback callback) {
		if (null != callback) {
			logStore.add(callback);
		}

		// Only PageInfo callbacks count as events when the send policy is consulted.
		reportIfNeeded(callback instanceof PageInfo);
	}

	@Override
	public void addSource(ReportCallback callback) {
		logStore.add(callback);
	}

	@Override
	public void sendCached() {
		// With nothing in the log store no message is built, so this call is a no-op.
		if (logStore.size() > 0) {
			try {
				ReportMessage msg = buildMessage();
				byte[] content = serializeMessage(msg);
				if (null != content) {
					analyticsAgent.a(content);
				}
			} catch (Throwable e) {
				// On OutOfMemoryError the agent's g() is called before the trace is printed.
				if (e instanceof OutOfMemoryError) {
					analyticsAgent.g();
				}
				if (null != e) {
					e.printStackTrace();
				}
			}

		}
	}

	@Override
	public void sendNow() {
		ReportMessage message = buildMessage();

		sendMessage(message);
	}

	private void reportIfNeeded(boolean isEvent) {
		// A new launch adds a SessionEvent first, so it rides in whatever gets sent or cached
		// next.
		boolean isLaunched = sessionTracker.isNewLaunch();
		if (isLaunched) {
			SessionEvent evt = new SessionEvent(sessionTracker.getLaunchData());
			logStore.add(evt);
		}

		if (shouldReportNow(isEvent)) {
			reportNow();
		} else if (isLaunched || isCacheFull()) {
			sendCached();
		}
	}

	private void scheduleReport(int sendInterval) {
		// Milliseconds since the last report; the int cast truncates spans longer than about 24
		// days.
		long session = System.currentTimeMillis()
				- sessionTracker.getLastReportTime();
		ReportMessage message = buildMessage(sendInterval, (int) session);
		sendMessage(message);
		g task = new ReportFlushTask(this);
		// Re-arms a flush after sendInterval through ReportFlushTask.
		f.a(task, sendInterval);
	}

	private void sendMessage(ReportMessage message) {
		if (null != message) {

			ReportSession session = ReportSession.getInstance(context);
			// prepare() comes before getData() so the session data attached is current; finish()
			// runs only when serialization succeeded.
			session.prepare();

			message.setSessionData(session.getData());

			byte[] messageData = serializeMessage(message);
			if (null != messageData) {
				// reportPolicyMode picks Encryptor.encrypt or Encryptor.wrap; both are keyed by
				// the app key.
				byte[] encryptedData = (isEncrypted() ? Encryptor.encrypt(context,
						AnalyticsConfig.getAppkey(context), messageData)
						: Encryptor.wrap(context, AnalyticsConfig.getAppkey(context),
								messageData)).toBytes();

				h agent = h.a(context);
				agent.g();
				agent.b(encryptedData);

				session.finish();
			}

		}

	}

	/**
	 * Returns null when the app key is empty, when nothing is stored or logged, or on any
	 * exception.
	 */
	protected ReportMessage buildMessage(int... latencyInfoArgs) {
		ReportMessage packedMessage = null;

		try {
			String appKey = AnalyticsConfig.getAppkey(context);
			if (TextUtils.isEmpty(appKey)) {
				Logger.error("MobclickAgent",
						"Appkey is missing ,Please check AndroidManifest.xml");
				return null;
			}

			byte[] historicData = h.a(context).f();
			ReportMessage message = parseMessage(historicData);

			// A message is built if either earlier data or new log entries exist.
			if (null != message || logStore.size() != 0) {
				if (null == message) {
					message = new ReportMessage();
				}

				logStore.writeTo(message);

				if (Logger.enabled && message.hasPageInfos()) {
					boolean isValid = false;
					for (PageInfo page : message.getPageInfos()) {
						if (page.getPageCount() > 0) {
							isValid = true;
						}
					}
					if (!isValid) {
						Logger.warn("MobclickAgent",
								"missing Activities or PageViews");
					}
				}

				packedMessage = messageBuilder.build(context, message);

				// Exactly two ints are expected: an interval in ms, stored divided by 1000 (e.g.
				// 30000 becomes 30), and a session length.
				if (null != latencyInfoArgs && latencyInfoArgs.length == 2) {
					MessageHeader header = new MessageHeader();
					LatencyInfo latency = new LatencyInfo(
							latencyInfoArgs[0] / 1000, latencyInfoArgs[1]);
					header.setLatency(latency);
					packedMessage.setHeader(header);
				}

			}

		} catch (Exception e) {
			Logger.error("MobclickAgent", "Fail to construct message ...", e);
			// Failure to build calls the agent's g() as well as logging.
			h.a(context).g();
			packedMessage = null;
		}

		return packedMessage;
	}

	private ReportMessage parseMessage(byte[] historicData) {
		ReportMessage message = null;

		try {
			// Null or unparseable stored data yields null, which buildMessage treats as no earlier
			// data.
			if (null != historicData) {
				ReportMessage parsed = new ReportMessage();
				Deserializer decoder = new Deserializer();
				
				decoder.deserialize(parsed, historicData);
				message = parsed;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return message;
	}

	private byte[] serializeMessage(ReportMessage msg) {
		byte[] result = null;
		try {
			if (null != msg) {
				Serializer tc = new Serializer();
				byte[] data = tc.serialize(msg);
				if (Logger.enabled) {
					Logger.debug("MobclickAgent",
							msg.toString());
				}
				result = data;
			}

		} catch (Exception e) {
			Logger.error("MobclickAgent", "Fail to serialize log ...", e);
		}

		return result;
	}

	private boolean shouldReportNow(boolean isEvent) {
		boolean result = true;

		if (!NetworkUtils.isNetworkAvailable(context)) {
			if (Logger.enabled) {
				Logger.debug("MobclickAgent",
						"network is unavailable");
			}
			result = false;
		} else {
			// A new launch, or debug logging with allowsImmediateReport, bypasses the policy.
			if (sessionTracker.isNewLaunch()
					|| (Logger.enabled && NetworkUtils.allowsImmediateReport(context))) {
				result = true;
			} else {
				ReportPolicy.g policy = policySelector
						.getPolicy();
				result = policy.a(isEvent);
			}

		}

		return result;
	}

	private boolean isCacheFull() {
		// Strictly greater: with the limit 10, the 11th entry makes the cache full.
		return logStore.size() > maxCachedEvents;
	}

	private void reportNow() {
		try {
			// When h() is true the sender is given no message or encryption setting.
			if (analyticsAgent.h()) {
				ReportSender sender = new ReportSender(context,
						sessionTracker);

				sender.setListener(this);
				if (messageBuilder.isFlagSet()) {
					sender.setFlag(true);
				}
				sender.send();
			} else {
				ReportMessage message = buildMessage();
				if (null == message) {
					Logger.info("MobclickAgent", "No data to report");
				} else {
					ReportSender sender = new ReportSender(context,
							sessionTracker);

					sender.setListener(this);
					if (messageBuilder.isFlagSet()) {
						sender.setFlag(true);
					}

					sender.setMessage(message);
					sender.setEncrypted(isEncrypted());
					sender.send();
				}
			}

		} catch (Throwable e) {
			if (e instanceof OutOfMemoryError) {
			}
			if (null != e) {
				e.printStackTrace();
			}

		}

	}

	private boolean isEncrypted() {
		boolean encrypted = false;

		// -1 follows AnalyticsConfig.sEncrypt, 1 forces encryption, any other value disables it.
		switch (reportPolicyMode) {
		case -1:
			encrypted = AnalyticsConfig.sEncrypt;
			break;
		case 1:
			encrypted = true;
			break;
		default:
			break;
		}

		return encrypted;
	}

	private void scheduleReportAfter(int interval) {
		scheduleReport(interval);
	}

	@Override
	public void a(int policy, long window) {
		policySelector.setPolicyMode(policy, (int) window);
	}

	@Override
	public void setReportPolicy(int policy) {
		// Only 0 to 3 are accepted; other values are ignored.
		if (policy < 0 || policy > 3) {
			// do nothing
		} else {
			messageBuilder.setPolicy(policy);
			policySelector.setSendThreshold(policy);
		}

	}

	@Override
	public void setSendInterval(int interval) {
		// Zero or negative intervals are ignored.
		if (interval <= 0) {
			// do nothing
		} else {
			policySelector.setInterval(interval);
		}
	}

	@Override
	public void setEncryptMode(int mode) {
		this.reportPolicyMode = mode;
	}

	/**
	 * Picks the ReportPolicy in force from the send threshold, interval and online mode.
	 */
	public class PolicySelector {
		private ReportPolicy.g currentPolicy;

		// Session age after which a periodical report is scheduled
		private final long maxSessionAgeMs = 15 * 24 * 60 * 60 * 1000L;

		// Upper bound of the report interval in milliseconds
		private final int maxIntervalMs = 30 * 60 * 1000;

		private final int defaultIntervalMs = 10000;

		private boolean policyDirty = false;

		private int sendThreshold;
		private int sendIntervalMs;

		private int policyMode;
		private int policyArg;

		public PolicySelector() {
			sendThreshold = analyticsAgent.d();

			int userInterval = analyticsAgent.e();
			if (userInterval > 0) {
				// Priority: stored interval, then sLatentWindow, then 10000 ms; the first two are
				// capped at 30 minutes.
				sendIntervalMs = clampInterval(userInterval);
			} else if (AnalyticsConfig.sLatentWindow > 0) {
				sendIntervalMs = clampInterval(AnalyticsConfig.sLatentWindow);
			} else {
				sendIntervalMs = defaultIntervalMs;
			}

			// Expects at least two elements: mode, then its argument.
			int[] online = analyticsAgent.c();
			policyMode = online[0];
			policyArg = online[1];
		}

		protected void refreshPolicy() {

			boolean isValid = false;

			// A positive threshold always wins over interval and online modes.
			if (sendThreshold > 0) {
				if (currentPolicy instanceof ReportPolicy.a) {
					// An existing policy is kept while its a() reports it valid; otherwise it is
					// rebuilt.
					isValid = currentPolicy.a();
				}
				if (!isValid) {
					currentPolicy = new ReportPolicy.a(
							sessionTracker, messageBuilder);
				}
			} else {
				if (currentPolicy instanceof ReportPolicy.b) {
					isValid = currentPolicy.a();
				}
				if (!isValid) {
					// After more than 15 days without a report, an interval policy is built and a
					// report is scheduled.
					if (isSessionExpired()) {
						String id = Encryptor.getId(context);
						int interval = b.a(
								sendIntervalMs, id);

						currentPolicy = new ReportPolicy.b(interval);
						scheduleReportAfter(interval);
					} else {
						currentPolicy = createPolicy(policyMode,
								policyArg);
					}

				}
			}

			this.policyDirty = false;

		}

		protected boolean isSessionExpired() {
			return !analyticsAgent.h()
					&& !sessionTracker.isNewLaunch()
					&& (System.currentTimeMillis() - sessionTracker
							.getLastReportTime()) > maxSessionAgeMs;
		}

		public ReportPolicy.g getPolicy() {
			refreshPolicy();

			return currentPolicy;
		}

		/**
		 * Unknown modes, 2 and 3 included, fall back to ReportPolicy.c.
		 */
		private ReportPolicy.g createPolicy(int policy, int window) {
			ReportPolicy.g result = null;

			switch (policy) {
			case 0:
				result = new ReportPolicy.g();
				break;
			case 1:
				result = new ReportPolicy.c();
				break;
			case 4:
				result = new ReportPolicy.f(sessionTracker);
				break;
			case 5:
				result = new ReportPolicy.h(context);
				break;
			case 6:
				result = new ReportPolicy.d(
						sessionTracker, window);
				break;
			default:
				result = new ReportPolicy.c();
				break;
			}

			return result;
		}

		/**
		 * Only caps the upper end; zero or negative values pass through.
		 */
		private int clampInterval(int interval) {
			int result = interval;

			if (result > maxIntervalMs) {
				result = maxIntervalMs;
			}

			return result;
		}

		protected void markDirty() {
			this.policyDirty = true;
		}

		public void setInterval(int interval) {
			this.sendIntervalMs = clampInterval(interval);

			markDirty();
		}

		public void setSendThreshold(int sendThreshold) {
			this.sendThreshold = sendThreshold;

			markDirty();
		}

		public void setPolicyMode(int policyMode, int policyArg) {
			this.policyMode = policyMode;
			this.policyArg = policyArg;

			markDirty();
		}

	}

}
