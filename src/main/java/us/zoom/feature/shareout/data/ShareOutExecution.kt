/*
 * Something the share-out features did (a share started, stopped, ...), as announced to listeners.
 */
package us.zoom.feature.shareout.data

interface ShareOutExecution
