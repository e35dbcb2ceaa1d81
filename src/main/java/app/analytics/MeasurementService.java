/*
 * Binder interface for a remote measurement service. Every method is a cross-process call that may
 * throw RemoteException. Most methods identify the app with an AppInfo; the ...For variants take a
 * package name, and encodeEvent takes an appId. The calls fall into app lifecycle operations,
 * writes of properties, attributes, bundles and events, and reads that return lists.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    List getEntries(String packageName, String origin, AppInfo appInfo) throws RemoteException;

    void setEntry(PropertyRecord record, AppInfo appInfo) throws RemoteException;

    /**
     * Returns the event encoded as bytes for the given app id.
     */
    byte[] encodeEvent(EventRecord event, String appId) throws RemoteException;

    void registerApp(AppInfo appInfo) throws RemoteException;

    String getAppValue(AppInfo appInfo) throws RemoteException;

    ServiceResult getResult(AppInfo appInfo) throws RemoteException;

    void resetApp(AppInfo appInfo) throws RemoteException;

    void setUserAttribute(UserAttribute attribute, AppInfo appInfo) throws RemoteException;

    /**
     * includeInternal widens the result to internal attributes. prefix and origin narrow it.
     */
    List getUserAttributes(String prefix, String origin, boolean includeInternal, AppInfo appInfo) throws RemoteException;

    /**
     * This is the only method here that identifies no app at all: it takes a timestamp and three
     * strings.
     */
    void recordValues(long timestamp, String first, String second, String third) throws RemoteException;

    List getUserAttributesFor(String packageName, String prefix, String origin, boolean includeInternal) throws RemoteException;

    List getBundleEntries(Bundle bundle, AppInfo appInfo) throws RemoteException;

    void applyBundle(Bundle bundle, AppInfo appInfo) throws RemoteException;

    List getEntriesFor(String packageName, String prefix, String origin) throws RemoteException;

    void refreshApp(AppInfo appInfo) throws RemoteException;

    void startApp(AppInfo appInfo) throws RemoteException;

    void stopApp(AppInfo appInfo) throws RemoteException;

    void logEvent(EventRecord event, AppInfo appInfo) throws RemoteException;

    void syncApp(AppInfo appInfo) throws RemoteException;
}
