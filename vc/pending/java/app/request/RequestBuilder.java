/*
 * Final builder class that adds no members, passing itself as BaseBuilder's first type argument.
 */
package app.request;

public final class RequestBuilder<TranscodeType> extends BaseBuilder<RequestBuilder<TranscodeType>, TranscodeType> {
}
