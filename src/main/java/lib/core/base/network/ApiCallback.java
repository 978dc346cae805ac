package lib.core.base.network;

/**
 * Hears how a request ended; callers override what they need and call super.
 */
public class ApiCallback {

  public void onSuccess(int id, Object response, String raw) {
  }

  public void onFail(int id, String error) {
  }
}
