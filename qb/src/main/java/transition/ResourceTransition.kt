package transition

typealias ResourceTransition<R> = com.bumptech.glide.request.transition.Transition<R>
