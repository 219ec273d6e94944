package app.ads;

import app.client.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes a request error.
 */
public class AdError {

  private final String domain;
  private final String message;
  private final int code;
  private final AdError cause;

  /**
   * Creates a new AdError object.
   */
  public AdError(int errorCode, String message, String domain) {
    this(errorCode, message, domain, null);
  }

  /**
   * Gets the error code.
   */
  public int getCode() {
    return this.code;
  }

  /**
   * Gets the error domain.
   */
  public String getDomain() {
    return this.domain;
  }

  /**
   * Gets the error message.
   */
  public String getMessage() {
    return this.message;
  }

  /**
   * Converts this error, and its cause if any, into an ErrorInfo object.
   */
  public final ErrorInfo toResponseError() {
    ErrorInfo responseCause = null;
    if (cause != null) {
      // Only one level of cause is converted; the cause's own cause is dropped and null is passed
      // instead.
      responseCause = new ErrorInfo(cause.code,
          cause.message,
          cause.domain,
          null,
          null
      );
    }
    return new ErrorInfo(this.code,
        this.message,
        this.domain,
        responseCause,
        null
    );
  }

  /**
   * Returns a JSONObject corresponding to this AdError.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject jsonError = new JSONObject();
    jsonError.put("Code", this.code);
    jsonError.put("Message", this.message);
    jsonError.put("Domain", this.domain);
    // A missing cause is written as the string "null", not JSON null. A present cause nests its
    // full chain through recursive toJson calls.
    jsonError.put("Cause", this.cause == null ? "null" : this.cause.toJson());
    return jsonError;
  }

  public String toString() {
    try {
      // The JSON is indented by 2 spaces. A JSONException gives a fixed message instead of
      // propagating.
      return this.toJson().toString(2);
    } catch (JSONException e) {
      return "Error forming toString output.";
    }
  }

  /**
   * The cause may be null; every other constructor passes null for it.
   */
  public AdError(int errorCode, String message, String domain, AdError cause) {
    this.code = errorCode;
    this.message = message;
    this.domain = domain;
    this.cause = cause;
  }

}
