package agility.course;

public interface Course {
    /** The obstacle for the tile that the local player stands on, or null off the course. */
    NamedTarget getTarget();

    /** The first obstacle. */
    NamedTarget getStart();
}
