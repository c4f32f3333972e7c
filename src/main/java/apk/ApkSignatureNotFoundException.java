package apk;

/**
 * The file has no APK signing block.
 */
public final class ApkSignatureNotFoundException extends Exception {
    public ApkSignatureNotFoundException(String message) {
        super(message);
    }
}
