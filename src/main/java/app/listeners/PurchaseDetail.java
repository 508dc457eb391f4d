package app.listeners;

/**
 * The purchase a PurchaseData refers to; no member of it is read.
 */
public final class PurchaseDetail {
}
