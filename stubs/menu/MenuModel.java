package menu;

/** Stand-in for a library name: appcompat's MenuBuilder, a parameter type only. */
public interface MenuModel {
}
