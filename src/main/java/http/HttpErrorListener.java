package http;

public interface HttpErrorListener {
    void onHttpError(HttpError error);
}
