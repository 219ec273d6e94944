package app.ads;

/**
 * The ad manager of a banner, handed out by its adClient.
 */
public class AdManager {
}
