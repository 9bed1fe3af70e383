/* placeholder: filled by the libnative part */
