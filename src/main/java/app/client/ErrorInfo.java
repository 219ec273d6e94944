package app.client;

/**
 * An ad error as the response reports it: code, message, domain and the error that caused it.
 */
public final class ErrorInfo {

  private final int code;
  private final String message;
  private final String domain;
  private final ErrorInfo cause;

  /**
   * The response info is null for errors that no response came with.
   */
  public ErrorInfo(int code, String message, String domain, ErrorInfo cause, String responseInfo) {
    this.code = code;
    this.message = message;
    this.domain = domain;
    this.cause = cause;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public ErrorInfo getCause() {
    return cause;
  }
}
