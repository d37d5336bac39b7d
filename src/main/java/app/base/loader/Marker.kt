package app.base.loader

interface Marker
