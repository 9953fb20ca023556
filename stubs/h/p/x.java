package h.p;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in: androidx.lifecycle.ViewModel under its obfuscated name.
 */
public abstract class x extends ViewModel {
}
