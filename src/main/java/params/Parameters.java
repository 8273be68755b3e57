package params;

/**
 * Legacy message parameters; nothing here reads them yet.
 */
public interface Parameters {
}
