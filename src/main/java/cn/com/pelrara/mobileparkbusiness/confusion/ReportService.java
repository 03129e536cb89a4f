package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * Report operations shared by the controller and the facade.
 */
public interface ReportService {

	public void register(ReportCallback callback);

	public void addSource(ReportCallback callback);

	public void flushIfOnline();

	public void sendCached();

	public void sendNow();

}
