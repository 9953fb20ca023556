package app.quadetix.ui;

public interface QuadeTixListener {
}
