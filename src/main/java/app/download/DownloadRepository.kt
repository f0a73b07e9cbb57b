package app.download

/** Downloads saved to the device's Download folder. */
interface DownloadRepository
