package unnamed;

/** A command of a vector path; subclasses hold the command's arguments. */
public abstract class PathCommand {
    /** Takes the defaults-mask of the command's curve and quad flags, which are never set here. */
    protected PathCommand(int defaults) {
    }
}
