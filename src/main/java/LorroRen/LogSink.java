/*
 * Extends LogTarget with methods that take log output as header name-value pairs, typed records,
 * numbered request lines and footer name-value pairs. The interface itself sets no order for these
 * calls.
 */
package LorroRen;

interface LogSink extends LogTarget
{

    void addHeader(String name, String value);

    /**
     * A record carries a textual error code plus two separate flags, one for any error and one for
     * a server error.
     */
    void addRecord(String type,
                    String message,
                    String file,
                    long timeDiff,
                    String url,
                    String since,
                    String runTime,
                    String is_cached,
                    String error_code,
                    boolean is_error,
                    boolean is_server_err);

    void addFooter(String name, String value);

    void addLine(int lineNumber,
                  String command,
                  String statusCode,
                  long requestTimeUsec,
                  String clientIp,
                  String clientName,
                  String document);

}
