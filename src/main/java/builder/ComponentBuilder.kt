package builder

/** Builds a view model's component (Hilt's ViewModelComponentBuilder); see di.ViewModelComponentBuilder. */
interface ComponentBuilder
