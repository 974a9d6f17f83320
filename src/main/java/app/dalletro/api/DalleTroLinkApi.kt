package app.dalletro.api

/** The digital-ID service's Retrofit interface; the factory creates it, and no caller uses a path of it yet. */
interface DalleTroLinkApi
