package unnamed;

/** What a render status chip shows: rendering (two squares), queued (an outlined diamond), waiting (a clock). */
public enum StatusChipKind {
    Rendering, Queued, Waiting
}
